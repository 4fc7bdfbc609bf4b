package com.alibaba.mobileim.channel.service;
